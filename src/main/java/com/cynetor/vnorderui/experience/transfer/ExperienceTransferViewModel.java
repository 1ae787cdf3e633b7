package com.cynetor.vnorderui.experience.transfer;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.melvolia.transfer.MelvoliaRepository;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

@kotlin.Metadata(
        mv = {1, 1, 15},
        d1 = "\08\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\b\0\u0018\u00002\u00020\u0001:\u0001\u0014B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0019\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u0012H\u0086@\u00f8\u0001\0\u00a2\u0006\u0002\u0010\u0013R\u0014\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\tX\u0082\u0004\u00a2\u0006\u0002\n\0R\u001f\u0010\n\u001a\u0010\u0012\f\u0012\n \f*\u0004\u0018\u00010\u00070\u00070\u000b8F\u00a2\u0006\u0006\u001a\u0004\b\r\u0010\u000e\u0082\u0002\u0004\n\u0002\b\u0019\u00a8\u0006\u0015",
        d2 = {"Lcom/cynetor/vnorderui/experience/transfer/ExperienceTransferViewModel;", "Landroidx/lifecycle/AndroidViewModel;", "application", "Landroid/app/Application;", "(Landroid/app/Application;)V", "_transferStateLiveData", "Landroidx/lifecycle/MutableLiveData;", "Lcom/cynetor/vnorderui/experience/transfer/ExperienceTransferViewModel$TransferState;", "melvoliaRepository", "Lcom/cynetor/vnorder/melvolia/data/MelvoliaRepository;", "transferStateLiveData", "Landroidx/lifecycle/LiveData;", "kotlin.jvm.PlatformType", "getTransferStateLiveData", "()Landroidx/lifecycle/LiveData;", "transferItems", "", "data", "Lcom/cynetor/vnorderui/experience/transfer/ExperienceTransferFragment$Data;", "(Lcom/cynetor/vnorderui/experience/transfer/ExperienceTransferFragment$Data;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", "TransferState", "vnorderui_release"}
)
public final class ExperienceTransferViewModel extends androidx.lifecycle.AndroidViewModel {
	private final MelvoliaRepository melvoliaRepository;
	private final MutableLiveData<ExperienceTransferViewModel.TransferState> _transferStateLiveData;

	public final LiveData<ExperienceTransferViewModel.TransferState> getTransferStateLiveData() {
		LiveData transferStateLiveData = Transformations.distinctUntilChanged((LiveData)this._transferStateLiveData);
		Intrinsics.checkExpressionValueIsNotNull(transferStateLiveData, "Transformations.distinct\u2026d(_transferStateLiveData)");
		return transferStateLiveData;
	}

	public final Object transferItems(ExperienceTransferFragment.Data data, Continuation<? super Unit> continuation) {
		return BuildersKt.withContext(Dispatchers.getIO(), new TransferItemsCoroutine(this, data, (Continuation)null), continuation);
	}

	public ExperienceTransferViewModel(Application application) {
		super(application);
		Intrinsics.checkParameterIsNotNull(application, "application");
		this.melvoliaRepository = new MelvoliaRepository((android.content.Context)application);
		this._transferStateLiveData = new MutableLiveData();
	}

	public static final MelvoliaRepository access$getMelvoliaRepository$p(ExperienceTransferViewModel viewModel) {
		return viewModel.melvoliaRepository;
	}

	public static final MutableLiveData access$get_transferStateLiveData$p(ExperienceTransferViewModel viewModel) {
		return viewModel._transferStateLiveData;
	}

	@Metadata(
			mv = {1, 1, 15},
			d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\b0\u0018\u00002\u00020\u0001:\u0004\u0003\u0004\u0005\u0006B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002\u0082\u0001\u0004\u0007\b\t\n\u00a8\u0006\u000b",
			d2 = {"Lcom/cynetor/vnorderui/experience/transfer/ExperienceTransferViewModel$TransferState;", "", "()V", "Success", "TransferError", "UnknownError", "UnknownTransferError", "Lcom/cynetor/vnorderui/experience/transfer/ExperienceTransferViewModel$TransferState$Success;", "Lcom/cynetor/vnorderui/experience/transfer/ExperienceTransferViewModel$TransferState$TransferError;", "Lcom/cynetor/vnorderui/experience/transfer/ExperienceTransferViewModel$TransferState$UnknownTransferError;", "Lcom/cynetor/vnorderui/experience/transfer/ExperienceTransferViewModel$TransferState$UnknownError;", "vnorderui_release"}
	)
	public abstract static class TransferState {
		private TransferState() {
		}

		public TransferState(DefaultConstructorMarker $constructor_marker) {
			this();
		}

		public static final class Success extends ExperienceTransferViewModel.TransferState {
			public static final ExperienceTransferViewModel.TransferState.Success INSTANCE;

			private Success() {
				super((DefaultConstructorMarker)null);
			}

			static {
				ExperienceTransferViewModel.TransferState.Success success = new ExperienceTransferViewModel.TransferState.Success();
				INSTANCE = success;
			}
		}

		public static final class UnknownError extends ExperienceTransferViewModel.TransferState {
			public static final ExperienceTransferViewModel.TransferState.UnknownError INSTANCE;

			private UnknownError() {
				super((DefaultConstructorMarker)null);
			}

			static {
				ExperienceTransferViewModel.TransferState.UnknownError unknownError = new ExperienceTransferViewModel.TransferState.UnknownError();
				INSTANCE = unknownError;
			}
		}

		public static final class UnknownTransferError extends ExperienceTransferViewModel.TransferState {
			public static final ExperienceTransferViewModel.TransferState.UnknownTransferError INSTANCE;

			private UnknownTransferError() {
				super((DefaultConstructorMarker)null);
			}

			static {
				ExperienceTransferViewModel.TransferState.UnknownTransferError unknownTransferError = new ExperienceTransferViewModel.TransferState.UnknownTransferError();
				INSTANCE = unknownTransferError;
			}
		}

		public static final class TransferError extends ExperienceTransferViewModel.TransferState {
			private final String error;

			public TransferError(String error) {
				super((DefaultConstructorMarker)null);
				Intrinsics.checkParameterIsNotNull(error, "error");
				this.error = error;
			}

			public final String getError() {
				return this.error;
			}
		}
	}
}
